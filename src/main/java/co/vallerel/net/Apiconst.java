package co.vallerel.net;

public class Apiconst {


    public static final String CODE_VALID2 = "";
    public static String INDEXBASE_URL = "https://api.sample.example/api/";


    public static int isTest;

}
