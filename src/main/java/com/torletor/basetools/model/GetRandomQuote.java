/*
 * Gson model whose "contents" JSON object is read into a Quote.
 */
package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

public class GetRandomQuote {
    @SerializedName("contents")
    Quote quote;

    public Quote getQuote() {
        return quote;
    }
}
