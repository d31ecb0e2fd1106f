package app.schedule;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.search.cache.JsonCache;

public class TodoOrder {
  public static String sortKey = "TODO_SORT";
  public static TodoOrder instance;

  public static String rankKey = "TODO_SORT_RANK";
  /**
   * Set once, on the first getInstance call; the context from later calls is ignored.
   */
  public static JsonCache prefs;

  public synchronized static TodoOrder getInstance(Context context) {
    if (instance == null) {
      instance = new TodoOrder();
      prefs = JsonCache.get(context);
    }

    return instance;
  }

  public List<Long> getOrder() {
    List<Long> ids = new ArrayList<>();
    JSONObject json = prefs.getJson(sortKey);
    // When nothing is stored, the result is an empty list. If the array can't be read, the result
    // holds only the ids parsed before the error.
    if (json == null) return ids;

    try {
      JSONArray arr = json.getJSONArray(rankKey);
      for (int i = 0; i < arr.length(); i++) {
        ids.add(arr.getLong(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return ids;
  }

  public void saveOrder(List<Long> ids) {
    JSONObject json = new JSONObject();
    JSONArray arr = new JSONArray();

    try {
      for(int i = 0; i < ids.size(); i++) {
        arr.put(i, ids.get(i));
      }

      json.put(rankKey, arr);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    prefs.putJson(sortKey, json);
  }

  public void removeIds(List<Long> toDeleteIds) {
    List<Long> ids = getOrder();
    List<Long> result = new ArrayList<>();

    for (int i = 0; i < ids.size(); i++) {
      // Survivors keep their relative order. Example: [5,7,9] with [7] to delete saves [5,9].
      if (!toDeleteIds.contains(ids.get(i))) {
        result.add(ids.get(i));
      }
    }

    saveOrder(result);
  }

  public boolean moveTo(long id, int toIndex) {
    List<Long> ids = getOrder();
    int index = ids.indexOf(id);
    // The id must be present, must not already be at toIndex, and toIndex must be 0 or more.
    if (index == -1 || index == toIndex || toIndex <= -1) return false;

    // id is a primitive long, so it is boxed to Long and remove(Object) deletes by value, not by
    // position. Example: [5,7,9] moving 5 to index 2 becomes [7,9] and then [7,9,5].
    ids.remove(id);
    ids.add(toIndex, id);
    saveOrder(ids);

    return true;
  }

  public void moveToFront(long id) {
    List<Long> ids = getOrder();
    List<Long> idsResult = new ArrayList<>();

    // The id is put first even if it was not in the stored order. Later copies are skipped, so
    // [5,7,9] moving 9 becomes [9,5,7].
    idsResult.add(id);
    for (int i = 0; i < ids.size(); i++) {
      if (!ids.get(i).equals(id)) idsResult.add(ids.get(i));
    }

    saveOrder(idsResult);
  }
}
