package com.elvonex.core.beans

/**
 * A banner slide of a game: cover image, icon, names, point and type, and its tags.
 */
data class Slide(
    var image: String = "",
    var icon: String = "",
    var game_name: String = "",
    var name: String = "",
    var point: String = "",
    var type: String = "",
    var biaoqian: ArrayList<String> = ArrayList()
)

/**
 * An image-only banner page.
 */
data class Banner(var image: String = "")
