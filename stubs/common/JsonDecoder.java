// Stand-in for an ad SDK internal (ads-lite is not served).
package common;

import org.json.JSONObject;

/**
 * Turns a JSON object into a value.
 */
public interface JsonDecoder<T> {
    T decode(JSONObject jsonObject);
}
