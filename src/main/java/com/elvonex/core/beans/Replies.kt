/*
 * Gson builds these from an empty object in ServerRepliesTest, and the recorder there shows only
 * their class names.
 */
package com.elvonex.core.beans

// Payloads that the callbacks hand on whole; no member of them is read here.
class Address
class Collection
class Deal
class DealProductDetail
class GameDetail
class Gift
class GiftList
class PointDetail
class PointMallBean
class Safety
class Server
class Sign
class Small
class Sort
class Task
class Text
class TiedMoney
class UserInfo
