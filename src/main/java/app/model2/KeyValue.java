/*
 * Mutable pair of a string key and a string value, both null until set.
 */
package app.model2;

public class KeyValue {
    public String key;
    public String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
