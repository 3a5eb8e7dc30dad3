/*
 * An empty activity: it opens as a blank screen without a layout.
 */
package com.tellerel.core.activities.v3

import androidx.appcompat.app.AppCompatActivity

class SignActivity : AppCompatActivity()
