/*
 * An empty activity: it opens as a blank screen without a layout.
 */
package com.tellerel.core.activities.settings

import androidx.appcompat.app.AppCompatActivity

class SettingsV3Activity : AppCompatActivity()
