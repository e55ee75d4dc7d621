/*
 * Wraps Gson parsing in three helpers that catch exceptions instead of throwing: one object from a
 * JSON string, a typed list built element by element from a JSON array, and a list of string-keyed
 * maps. On failure each one logs or ignores the error and returns a fallback value.
 */
package com.lorvato.oftheheart.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GsonUtils {
	
	public static <T> T getPerson(String jsonString, Class<T> cls) {
		// Stays null if parsing throws, so callers must check for null.
		T person = null;
		try {
			Gson gson = new Gson();
			person = gson.fromJson(jsonString, cls);
		} catch (Exception e) {
			Log.i("utils", e.toString());
			e.printStackTrace();
		}
		return person;
	}

	/**
	 * gson转list
	 */

	public static <T> List<T> getPersons(String jsonString, Class<T> cls) {
		// Items added before a failure stay in the list: for a three-item array whose second item
		// fails, the result holds only the first.
		List<T> list = new ArrayList<>();
		try {
			JsonParser parser = new JsonParser();//首先把字符串转化为json对象
			// A JSON value that is not an array makes getAsJsonArray throw, so the result is an
			// empty list.
			JsonArray Jarray = parser.parse(jsonString).getAsJsonArray();
			Gson gson = new Gson();
			JsonElement jsonElement;
			for (Iterator<JsonElement> iterator = Jarray.iterator(); iterator.hasNext(); ) {
				jsonElement = iterator.next();
				list.add(gson.fromJson(jsonElement, cls));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("utils", e.toString());
		}
		return list;
	}

	/**
	 * json数组字符串转为Map列表，解析失败时返回空列表
	 */
	public static List<Map<String, Object>> listKeyMaps(String jsonData) {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		try {
			// Untyped JSON numbers come back as Double in these maps, which is how Gson reads
			// numbers into Object values.
			Gson gson = new Gson();
			// 这里返回的是包含Map元素的List
			data = gson.fromJson(jsonData, new TypeToken<List<Map<String, Object>>>() {
			}.getType());
		} catch (Exception e) {
		}
		return data;
	}
}
