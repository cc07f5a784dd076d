// Stand-in for an ad SDK internal (ads-lite is not served).
package common;

import org.json.JSONObject;

/**
 * Turns a value into a JSON object.
 */
public interface JsonEncoder<T> {
    JSONObject encode(T value);
}
