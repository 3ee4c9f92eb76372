/*
 * Holds one filter rule as key, operator and value strings, and converts it to and from JSON
 * through b and d. The static helpers call these once per element to convert whole arrays.
 */
package filter;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FilterCondition implements r8.h_2, Serializable {

  public String key;
  public String value;
  public String operator;

  /**
   * Each element must be a JSON object, or getJSONObject throws. Each one is turned back into text
   * and parsed again by d. An empty array yields an empty list.
   */
  public static ArrayList fromJsonArray(JSONArray jsonArray) throws JSONException {
    ArrayList conditions = new ArrayList();

    for (int i = 0; i < jsonArray.length(); i++) {
      FilterCondition condition = new FilterCondition();
      condition.d(jsonArray.getJSONObject(i).toString());
      conditions.add(condition);
    }
    return conditions;
  }

  /**
   * A null list gives an empty array. Each condition is serialized by b and then parsed back into
   * a JSONObject.
   */
  public static JSONArray toJsonArray(ArrayList conditions) throws JSONException {
    JSONArray jsonArray = new JSONArray();
    if (conditions != null) {
      for (int i = 0; i < conditions.size(); i++) {
        jsonArray.put(new JSONObject(((FilterCondition) conditions.get(i)).b()));
      }
    }
    return jsonArray;
  }

  @Override
  public final String b() throws JSONException {
    FilterCondition self = this;

    JSONObject json = new JSONObject();
    // org.json's put removes the key when given null, so a null field is left out of the output.
    json.put("key", self.key)
      .put("value", self.value)
      .put("operator", self.operator);
    return json.toString();
  }

  @Override
  public final void d(String _json) throws JSONException {
    FilterCondition self = this;

    // Fields whose key is absent keep their current values, so parsing into a reused object can
    // mix old and new fields.
    JSONObject json = new JSONObject(_json);
    if (json.has("key")) {
      self.key = json.getString("key");
    }
    if (json.has("value")) {
      self.value = json.getString("value");
    }
    if (json.has("operator")) {
      self.operator = json.getString("operator");
    }
  }

  @Override
  public final String toString() {
    FilterCondition self = this;

    // Example: key "age", operator ">" and value "30" give (key: age) > (value: 30). A null field
    // prints as null.
    StringBuilder builder = new StringBuilder().append("(key: ");
    builder = builder.append(self.key).append(") ");
    builder = builder.append(self.operator).append(" (value: ");
    builder = builder.append(self.value).append(")");
    return builder.toString();
  }
}
