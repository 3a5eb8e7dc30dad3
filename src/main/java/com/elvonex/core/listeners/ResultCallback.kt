/*
 * Makes the same interface reachable from the listeners package, with no new type.
 */
package com.elvonex.core.listeners

typealias ResultCallback = com.elvonex.core.listener.ResultCallback
