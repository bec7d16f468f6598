package com.alrevo.animesoul

import android.os.Looper

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import server.ApiServer

import java.net.BindException
import java.net.URI

/** Starts the server's stand-in where the base_url setting points, once for the whole run. */
fun startServer() {
    val app = RuntimeEnvironment.getApplication()
    try {
        ApiServer.start(URI(app.getString(R.string.base_url)).port)
    } catch (e: BindException) {
        // An earlier test class started it already.
    }
}

/** Runs the main looper until condition holds, while answers arrive from the server. */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}

/** A field of the player's stand-in that the app reads only from within its subclass. */
fun Any.field(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}
