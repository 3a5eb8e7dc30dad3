/*
 * Each class is an AppCompatActivity subclass with no layout and no onCreate of its own, so it
 * opens as a blank screen under its title. The "my page" entries need only the class to start it.
 */
package com.tellerel.core.activities

import androidx.appcompat.app.AppCompatActivity

// The screens that the "my page" entries open; each shows its label from the manifest.
class AboutActivity : AppCompatActivity()
class BillActivity : AppCompatActivity()
class CollectionActivity : AppCompatActivity()
class GiftActivity : AppCompatActivity()
class MyAssetsActivity : AppCompatActivity()
class MyDiscussActivity : AppCompatActivity()
class RankActivity : AppCompatActivity()
class SafetyActivity : AppCompatActivity()
class ServerActivity : AppCompatActivity()
class ShareActivity : AppCompatActivity()
class SmallAccountManagerActivity : AppCompatActivity()
class TiedMoneyActivity : AppCompatActivity()
