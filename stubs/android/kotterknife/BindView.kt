/*
 * Stand-in for kotterknife (Jake Wharton's Kotlin view binder), which is served by no Maven
 * repository. Only what the app uses: `val view: T by bindView(R.id.x)` in activities. The view
 * is found on first use and kept; a missing id fails with the property and id names.
 */
package kotterknife

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = LazyView(id)

private class LazyView<V : View>(private val id: Int) : ReadOnlyProperty<Activity, V> {
    private var view: V? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): V =
        view ?: (thisRef.findViewById<V>(id) ?: throw IllegalStateException(
            "View ID ${idName(thisRef, id)} for '${property.name}' not found in ${thisRef.javaClass.simpleName}."
        )).also { view = it }

    private fun idName(activity: Activity, id: Int): String =
        try { activity.resources.getResourceEntryName(id) } catch (e: Exception) { id.toString() }
}
