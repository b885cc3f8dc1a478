/*
 * Metadata that carries a single string value, exposed through getValue.
 */
package image.decode;

public final class StringSource extends ImageSource.Metadata {
    public final String value;

    public final String getValue() {
        return this.value;
    }

    public StringSource(String str) {
        this.value = str;
    }
}
