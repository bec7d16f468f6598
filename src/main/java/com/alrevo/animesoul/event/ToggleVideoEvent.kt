/*
 * Event object carrying an integer position for a video toggle.
 */
package com.alrevo.animesoul.event

data class ToggleVideoEvent (val position: Int)
