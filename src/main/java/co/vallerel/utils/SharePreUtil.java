/*
 * Wraps one SharedPreferences file for typed reads and writes. A single editor is taken at
 * construction and reused, and every write, remove or clear commits at once, so each call blocks
 * until the data is saved. Each int-key overload resolves a string resource id to its text with
 * context.getString and then calls the String-key version. The nice-time helpers store two int
 * settings that have their own defaults.
 */
package co.vallerel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreUtil {
	private static final String FILE_NAME = "ease_date";
	private SharedPreferences sp;
	private SharedPreferences.Editor edit = null;
	private Context context;

    public static final String KEY_NICETIME_LEFT = "key_nicetime_left";
    public static final String KEY_NICETIME_RIGHT = "key_nicetime_right";

	public SharePreUtil(Context context, SharedPreferences sp){
		this.context = context;
		this.sp = sp;
		// The editor is created once here, and every setter shares it instead of calling edit()
		// each time.
		edit = sp.edit();
	}

	public SharePreUtil(Context context){
		// Uses the package's default preferences file.
		this(context, PreferenceManager.getDefaultSharedPreferences(context));
	}

	public SharePreUtil(Context context, String fileName){
		// Opens the named file in private mode.
		this(context, context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
	}

	public void setValue(String key, boolean value){
		edit.putBoolean(key, value);
		// commit() writes synchronously, so the value is saved by the time the call returns.
		edit.commit();
	}

	public void setValue(int key, boolean value){
		// key must be a string resource id; the text of that resource becomes the preference key.
		setValue(context.getString(key), value);
	}

	public void setValue(String key, float value){
		edit.putFloat(key, value);
		edit.commit();
	}

	public void setValue(int key, float value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key, int value){
		edit.putInt(key, value);
		edit.commit();
	}

	public void setValue(int key, int value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key, long value){
		edit.putLong(key, value);
		edit.commit();
	}

	public void setValue(int key, long value){
		setValue(context.getString(key), value);
	}

	public void setValue(String key, String value){
		edit.putString(key, value);
		edit.commit();
	}

	public void setValue(int key, String value){
		setValue(context.getString(key), value);
	}

	public boolean getValue(String key, boolean defValue){
		// Returns defValue when the key is absent; a value stored under another type throws
		// ClassCastException.
		return sp.getBoolean(key, defValue);
	}

	public boolean getValue(int key, boolean defValue){
		return getValue(context.getString(key), defValue);
	}

	public float getValue(String key, float defValue){
		return sp.getFloat(key, defValue);
	}

	public float getValue(int key, float defValue){
		return getValue(context.getString(key), defValue);
	}

	public int getValue(String key, int defValue){
		return sp.getInt(key, defValue);
	}

	public int getValue(int key, int defValue){
		return getValue(context.getString(key), defValue);
	}

	public long getValue(String key, long defValue){
		return sp.getLong(key, defValue);
	}

	public long getValue(int key, long defValue){
		return getValue(context.getString(key), defValue);
	}

	public String getValue(String key, String defValue){
		return sp.getString(key, defValue);
	}

	public String getValue(int key, String defValue){
		return getValue(context.getString(key), defValue);
	}

	public void remove(String key){
		edit.remove(key);
		edit.commit();
	}

	public void clear(){
		// Removes every entry in this preferences file, including keys written by other code.
		edit.clear();
		edit.commit();
	}

	//---初始化延长两个默认时间-------------------------------------------------------------------------------
	/*存入延长的时长默认参数*/
    public void saveNiceTimeLeft(int cap) {
        setValue(KEY_NICETIME_LEFT, cap);
    }

    public void saveNiceTimeRight(int cap) {
        setValue(KEY_NICETIME_RIGHT, cap);
    }

    public int getNiceTimeLeft() {
        // Falls back to 60 until saveNiceTimeLeft has stored a value; the right side falls back to
        // 15.
        return getValue(KEY_NICETIME_LEFT, 60);
    }

    public int getNiceTimeRight() {
        return getValue(KEY_NICETIME_RIGHT, 15);
    }
}
