package com.elvonex.core.beans

/**
 * A game row: biaoqian holds its tags, zhekou its discount ("10折" for none).
 */
data class Game(
    var gid: String = "",
    var name: String = "",
    var biaoqian: ArrayList<String> = ArrayList(),
    var zhekou: String = ""
)
