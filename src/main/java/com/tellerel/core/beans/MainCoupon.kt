/*
 * Holds a coupon's image address and target page address, both empty by default.
 */
package com.tellerel.core.beans

data class MainCoupon(var img: String = "", var url: String = "")
