/*
 * Holds shared static request settings: the API base address, a reassignable version-check address
 * and an integer test flag.
 */
package co.vallerel.net;

public class Apiconst {


    public static final String CODE_VALID2 = "";
    public static String INDEXBASE_URL = "https://api.sample.example/api/";
    // 版本文件地址; a run points it at its own server
    public static String VERSION_URL = "https://resource.example/app/checkVersion.json";


    public static int isTest;

}
