/*
 * The getter reads the property on every access, so a property set later still takes effect.
 */
package com.elvonex.core.api

object ApiConfig {
    /** The backend's address; the system property api.baseurl points runs and tests elsewhere. */
    val BASEURL: String get() = System.getProperty("api.baseurl") ?: "http://www.site.example/"
}
