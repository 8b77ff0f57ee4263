package reflection

import android.view.LayoutInflater
import android.view.View
import java.lang.reflect.Method

/** The static inflate(LayoutInflater) of a ViewBinding class. */
fun <T> Class<T>.inflateMethod(): Method = getMethod("inflate", LayoutInflater::class.java)

/** The static bind(View) of a ViewBinding class. */
fun <T> Class<T>.bindMethod(): Method = getMethod("bind", View::class.java)
