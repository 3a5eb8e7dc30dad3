/*
 * An empty fragment with no view of its own.
 */
package com.tellerel.core.fragments

import androidx.fragment.app.Fragment

class PlaceholderFragment : Fragment()
