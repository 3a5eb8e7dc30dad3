/*
 * Gives RxHttp a parser for coupon responses wrapped in Code.
 */
package com.tellerel.core.dialog

import com.elvonex.core.beans.Code
import com.tellerel.core.beans.MainCoupon
import rxhttp.wrapper.parse.SimpleParser

class CouponTypeToken : SimpleParser<Code<MainCoupon>>()
