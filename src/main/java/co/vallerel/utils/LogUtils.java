/*
 * Wraps android.util.Log at four levels (e, d, v, i), each offered for int, long, float, double
 * and String messages, with or without a tag. Every untagged overload forwards to a tagged
 * overload with the fixed TAG, and numbers become text by concatenation with an empty string.
 * Every tagged overload checks the shared isPrintLog flag before writing, so changing that one
 * field silences or restores all output from this class.
 */
package co.vallerel.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Global switch read on every tagged call; it is public and non-final, so any code can turn
     * all logging here off at run time.
     */
    public  static  boolean isPrintLog = true;
    /**
     * Tag used by every overload that takes no tag argument.
     */
    private  static  String TAG = "LogUtils";
    /**
     * 打印错误日志
     * @param text
     */

    public static void e(int text){e(TAG,""+text);}
    public static void e(float text){e(TAG,""+text);}
    public static void e(double text){e(TAG,""+text);}
    public static void e(long text){e(TAG,""+text);}
    public static void e(String text){
        e(TAG,text);
    }
    /**
     * Numbers are turned into text here as well, so e("net", 3.5) logs "3.5" under tag "net", and
     * only while isPrintLog is true.
     */
    public static void e(String tag,int text){if(isPrintLog){Log.e(tag,""+text);}}
    public static void e(String tag,double text){if(isPrintLog){Log.e(tag,""+ text);}}
    public static void e(String tag,float text){if(isPrintLog){Log.e(tag,""+text);}}
    public static void e(String tag,long text){if(isPrintLog){Log.e(tag,""+text);}}
    public static void e(String tag,String text){if(isPrintLog){Log.e(tag,text);}}
    /**
     * 打印调试日志
     * @param text
     */

    public static void d(int text){d(TAG,""+text);}
    public static void d(long text){d(TAG,""+text);}
    public static void d(double text){d(TAG,""+text);}
    public static void d(float text){d(TAG,""+text);}
    public static void d(String text){d(TAG,text);}
    /**
     * Debug variants follow the same pattern as e: the flag is checked on each call, and a false
     * flag drops the message before Log is reached.
     */
    public static void d(String tag,int text){if(isPrintLog)Log.d(tag, "" + text);}
    public static void d(String tag,long text){if(isPrintLog)Log.d(tag, "" + text);}
    public static void d(String tag,double text){if(isPrintLog)Log.d(tag, "" + text);}
    public static void d(String tag,float text){if(isPrintLog)Log.d(tag, "" + text);}
    public static void d(String tag,String text){if(isPrintLog)Log.d(tag, text);}


    /**
     * 打印详细日志
     * @param text
     */

    public static void v(int text){v(TAG, "" + text);}
    public static void v(long text){v(TAG, "" + text);}
    public static void v(double text){v(TAG, "" + text);}
    public static void v(float text){v(TAG, "" + text);}
    public static void v(String text){v(TAG, text);}
    public static void v(String tag,int text){if(isPrintLog)Log.v(tag, "" + text);}
    public static void v(String tag,long text){if(isPrintLog)Log.v(tag, "" + text);}
    public static void v(String tag,double text){if(isPrintLog)Log.v(tag, "" + text);}
    public static void v(String tag,float text){if(isPrintLog)Log.v(tag, "" + text);}
    public static void v(String tag,String text){if(isPrintLog)Log.v(tag, text);}

    /**
     * 打印一般日志
     * @param text
     */

    public static void i(int text){
        i(TAG, "" + text);
    }
    public static void i(long text){
        i(TAG, "" + text);
    }
    public static void i(double text){
        i(TAG, "" + text);
    }
    public static void i(float text){
        i(TAG, "" + text);
    }
    public static void i(String text){
        i(TAG,text);
    }
    public static void i(String tag,int text){if(isPrintLog)Log.i(tag, "" + text);}
    public static void i(String tag,long text){if(isPrintLog)Log.i(tag, "" + text);}
    public static void i(String tag,double text){if(isPrintLog)Log.i(tag, "" + text);}
    public static void i(String tag,float text){if(isPrintLog)Log.i(tag, "" + text);}
    public static void i(String tag,String text){if(isPrintLog)Log.i(tag, text);}
}
