package com.torletor.basetools.login

/** The user id the app derives from an email (LoginActivity and AppUtils.getCurrentUser use it). */
object EmailUsername {
    @JvmStatic
    fun sanitize(email: String): String {
        // Step 1: Extract username part from email if it contains '@'
        val username = if (email.contains("@")) {
            val parts = email.split("@")
            val lastNonEmptyIndex = parts.indexOfLast { it.isNotEmpty() }
            val usernamePart = if (lastNonEmptyIndex >= 0) parts.take(lastNonEmptyIndex+1) else emptyList()
            usernamePart.toTypedArray()[0]
        } else {
            email
        }

        // Step 2: Remove all characters that are not A–Z, a–z, 0–9, or space
        val cleaned = username.replace("[^A-Za-z0-9 ]".toRegex(),"")
        return cleaned
    }
}
