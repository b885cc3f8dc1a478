/*
 * Immutable message value with an id, an int type, an urgent flag and a JSON payload. It is built
 * through CustomDataMessageBuilder, whose setters return the builder for chaining and whose
 * build() copies the current values. Equality and hashing cover all four fields.
 */
package app.cast;

import app.gms.client.ObjectUtils;

import org.json.JSONObject;

public class CustomDataMessage {

    public final long id;
    public final int type;
    public final boolean urgent;
    public final JSONObject data;

    public static class CustomDataMessageBuilder {

        public long id;
        public boolean urgent;
        public JSONObject data;
        public int type;

        /**
         * Defaults are id 0, type 0, urgent false and data null. build() on a fresh builder
         * therefore gives a zero message with no payload.
         */
        public CustomDataMessageBuilder() {
            this.id = 0;
            this.type = 0;
        }

        public CustomDataMessageBuilder setData(JSONObject data) {
            this.data = data;
            return this;
        }

        public CustomDataMessageBuilder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public CustomDataMessageBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public CustomDataMessageBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * The message copies the builder's values, so the builder can be changed and reused
         * afterwards. The JSONObject, though, is shared by reference.
         */
        public CustomDataMessage build() {
            return new CustomDataMessage(this.id, this.type, this.urgent, this.data, null);
        }
    }

    public CustomDataMessage(long id, int type, boolean urgent, JSONObject jsonObject, CastOptionsBase castOptions) {
        this.id = id;
        this.type = type;
        this.urgent = urgent;
        this.data = jsonObject;
    }

    /**
     * Returns the stored JSONObject itself. Changes made through it show up in this message and in
     * its equals and hashCode.
     */
    public JSONObject getData() {
        return this.data;
    }

    public long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomDataMessage)) {
            return false;
        } else {
            CustomDataMessage that = (CustomDataMessage)other;
            return ObjectUtils.equal(this.data, that.data) && this.id == that.id && this.type == that.type && this.urgent == that.urgent;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return ObjectUtils.hash(this.id, this.type, this.urgent, this.data);
    }
}
