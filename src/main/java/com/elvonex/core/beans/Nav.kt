package com.elvonex.core.beans

import java.io.Serializable

/**
 * A "my page" entry: a non-empty url opens a web page, else type picks the screen; login 1 needs
 * a logged-in user.
 */
data class Nav(
    var name: String = "",
    var icon: String = "",
    var url: String = "",
    var type: Int = 0,
    var login: Int = 0
)

/**
 * A home tab; it is handed to its fragment in the arguments.
 */
data class IndexTop(var type: Int = 0, var name: String = "") : Serializable

/**
 * A group chat row; join is 1 once joined.
 */
data class GroupChatItem(var id: String = "", var name: String = "", var url: String = "", var join: Int = 0)

/**
 * A comment under a video, with its number of likes.
 */
data class VideoDiscuss(var name: String = "", var content: String = "", var zan: Int = 0)
