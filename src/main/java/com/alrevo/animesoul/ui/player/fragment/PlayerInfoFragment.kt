/*
 * Declares the argument key "post", which is visible only inside this file.
 */
package com.alrevo.animesoul.ui.player.fragment

private const val ARG_POST = "post"
