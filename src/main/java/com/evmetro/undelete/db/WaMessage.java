/*
 * Value object for one captured notification message: an id, the sender name, the text, the source
 * package name, a timestamp and a deleted flag. Only the deleted flag can change after
 * construction. equals, hashCode and toString all cover the six fields, so flipping the flag
 * changes both equality and the hash.
 */
package com.evmetro.undelete.db;

import java.util.Objects;

public final class WaMessage {

    private final int id;
    private final String name;
    private final String message;
    private final String packageName;
    private final long timestamp;
    /**
     * The only mutable field; setDeleted changes it in place, which changes hashCode, so an
     * instance should not be flipped while it is a key in a hash set or map.
     */
    private boolean isDeleted;

    public WaMessage(int id, String name, String message, String packageName, long timestamp, boolean isDeleted) {
        this.id = id;
        this.name = name;
        this.message = message;
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.isDeleted = isDeleted;
    }


    public final int getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setDeleted(boolean deleted) {
        this.isDeleted = deleted;
    }

    /**
     * Two messages are equal only when all six fields match; Objects.equals lets a null name,
     * message or packageName match another null.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WaMessage) {
                WaMessage that = (WaMessage) other;
                if (this.id == that.id && Objects.equals(this.name, that.name) && Objects.equals(this.message, that.message) && Objects.equals(this.packageName, that.packageName) && this.timestamp == that.timestamp && this.isDeleted == that.isDeleted) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 after each one, with
        // null strings adding 0. Example: id 1, all strings null, timestamp 0 and isDeleted false
        // give 31^5 = 28629151.
        int result = id * 31;
        String name = this.name;
        int name_result = name != null ? name.hashCode() : 0;
        result = (result + name_result) * 31;

        String message = this.message;
        int message_result = message != null ? message.hashCode() : 0;
        result = (result + message_result) * 31;

        String packageName = this.packageName;
        int packageName_result = packageName != null ? packageName.hashCode() : 0;
        result = (result + packageName_result) * 31;

        // Long.hashCode mixes the timestamp's high and low 32 bits into one int.
        result = (result + Long.hashCode(timestamp)) * 31;

        int deleted_result = isDeleted ? 1 : 0;
        result = result + deleted_result;

        return result;
    }

    @Override
    public String toString() {
        return "WaMessage(id=" + this.id + ", name=" + this.name + ", message=" + this.message + ", packagename=" + this.packageName + ", timestamp=" + this.timestamp + ", isDeleted=" + this.isDeleted + ")";
    }

    // Uses default values for the arguments whose bits are set in mask
    public WaMessage(int id, String name, String message, String packageName, long timestamp, boolean isDeleted, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 1 id to 0, 2 name, 4 message and 8
        // packageName to null, 16 timestamp to 0, 32 isDeleted to false. For example, mask 33
        // resets id and isDeleted and keeps the rest.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : packageName,
                (mask & 16) != 0 ? 0L : timestamp, (mask & 32) != 0 ? false : isDeleted);
    }

}
