/*
 * Event object carrying the search text for a bangumi search change.
 */
package com.alrevo.animesoul.event

data class ChangeSearchBangumi (val text: String)
