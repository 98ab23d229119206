package com.gw.hmjcplaylet.free.ui.acitivty.read;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each helper catches JSONException, prints it and returns a default. Callers must check for that
 * default because no exception reaches them.
 */
public class JsonUtil {


	/**
	 * 获取浮点数
	 * @param object
	 * @param key
	 * @return
	 */
	public static double getDouble(final JSONObject object, final String key) {
		try{
			// A null object or missing key gives 0.0, the same as a stored 0.0.
			if(object!=null && object.has( key)){
				return object.getDouble(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return 0.0;
	}
	
	/**
	 * 构建整形
	 * @param object
	 * @param key
	 * @return
	 */
	public static int getInt(final JSONObject object, final String key ){
		// Defaults to 0, so an absent key and a stored 0 cannot be told apart.
		return getInt( object,  key, 0);
	}
	
	/**
	 * 构建整形
	 * @param object
	 * @param key
	 * @param defaultInt
	 * @return
	 */
	public static int getInt(final JSONObject object, final String key, int defaultInt){
		try{
			if(object != null && object.has( key)){
				return object.getInt(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return defaultInt;
	}
	
	/**
	 * 获取boolean值
	 * @param object
	 * @param key
	 * @return
	 */
	public static boolean getBoolean(final JSONObject object, final String key ){
		try{
			// An absent key gives false, the same as a stored false.
			if(object != null && object.has( key)){
				return object.getBoolean(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 放入json对象
	 * @param object
	 * @param key
	 * @param val
	 * @return
	 */
	public static boolean put(JSONObject object,String key,Object val){
		// Returns false on every path, so the result cannot be used to tell whether the put
		// happened.
		try{
			if(object!=null){
				object.put(key, val);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 获取字符串数据
	 * @param object
	 * @param key
	 * @return
	 */
	public static String getString(final JSONObject object, final String key ){
		try{
			// A null object or missing key gives null. The three-argument overload lets the caller
			// pick the default.
			if(object != null && object.has( key)){
				return object.getString(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 构建字符串数据
	 * @param object
	 * @param key
	 * @param defaultStr
	 * @return
	 */
	public static String getString(final JSONObject object, final String key,
								   String defaultStr) {
		try {
			if (object != null && object.has(key)) {
				return object.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return defaultStr;
	}
	
	/**
	 * 获取长整型数据
	 * @param object
	 * @param key
	 * @return
	 */
	public static long getLong(final JSONObject object, final String key ){
		try{
			if(object!=null && object.has( key)){
				return object.getLong(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 字符串数据
	 * @param jsonArray
	 * @param index
	 * @return
	 */
	public static String getString(final JSONArray jsonArray,final int index ){
		try{
			// An index at or past the end returns null without reading the array.
			if(jsonArray!= null && jsonArray.length() > index){
				return jsonArray.getString(index);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 通过json获取字符串
	 * @param jsonArray
	 * @param index
	 * @return
	 */
	public static String getJsontoString(String jsonArray,String index ){
		try{
			// There is no has() check here. A missing key throws inside the try, so null covers
			// both unparsable text and an absent key.
			JSONObject js=new JSONObject(jsonArray);
			return js.getString(index);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 转换为json对象
	 * @param object
	 * @param key
	 * @return
	 */
	public static JSONObject getJSONObject(final JSONObject object, final String key){
		JSONObject objects = null;
		try{
			if(object != null && object.has( key)){
				objects = object.getJSONObject(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return objects;
	}

	public static JSONObject getJSONObject(String key){
		JSONObject objects = null;
		try{

			// Null, empty and the literal text "null" return null without parsing.
			if(key!=null&&!"".equals(key)&&!"null".equals(key)){
				objects = new JSONObject(key);
			}
		}catch(JSONException e){

			e.printStackTrace();
		}
		return objects;
	}
	
	/**
	 * 获取json数组
	 * @param key
	 * @param index
	 * @return
	 */
	public static JSONArray getJSONArray(String key,String index){
		JSONArray jsonArray = null;
		try{

			// The index argument is parsed as array text. Null or empty gives null.
			if(index!=null&&!"".equals(index)){
				jsonArray = new JSONArray(index);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return jsonArray;
	}
	
	/**
	 * 获取json数组
	 * @param object
	 * @param key
	 * @return
	 */
	public static JSONArray getJSONArray(final JSONObject object, final String key){
		try{
			// There is no has() check, so a missing key goes through the caught JSONException and
			// ends as null.
			if(object!=null){
				return object.getJSONArray(key);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}

	/***
	 * bean转json字符串
	 * @param bean
	 * @param <T>
	 * @return
	 */
	public static <T> String beanToJson(T bean){
		return new Gson().toJson(bean);
	}

	/**
	 * json字符串转bean
	 * @param data
	 * @param cls
	 * @param <T>
	 * @return
	 */
	public static <T> T jsonToBean(String data, Class cls){
		T t = null;
		Gson gson = new Gson();
		try{
			// The cast to T is unchecked. A mismatched T fails where the caller uses the result,
			// not here.
			t = (T) gson.fromJson(data, cls);
		}catch(JsonSyntaxException e){
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * json对象转bean
	 * @param json
	 * @param cls
	 * @param <T>
	 * @return
	 */
	public static <T> T jsonToBean(JSONObject json, Class cls){
		T t = null;
		Gson gson = new Gson();
		try{
			// json must be non-null because toString() is called before any check. Only
			// JsonSyntaxException is caught.
			t = (T) gson.fromJson(json.toString(), cls);
		}catch(JsonSyntaxException e){
			e.printStackTrace();
		}
		return t;
	}
	
	/**
	 * 获取message
	 * @param jsonObject
	 * @return
	 */
	public static String getMessage(JSONObject jsonObject) {
		// Null when the "message" key is absent.
		String getMessage = JsonUtil.getString(jsonObject, "message");
		return getMessage;
	}

	/**
	 * 获取是否成功
	 * @param jsonObject
	 * @return
	 */
	public static boolean getSuccess(JSONObject jsonObject) {
		// False when "success" is absent or the object is null.
		boolean getSuccess = JsonUtil.getBoolean(jsonObject, "success");
		return getSuccess;
	}
	
}
