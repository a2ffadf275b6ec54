/*
 * Collects stateless helpers used across the app: dp/sp to pixel conversion from the system
 * display metrics, a file download run on Dispatchers.IO, filling a fixed number of image slots
 * from a list and binding it to ImageViews, mm:ss formatting, click debouncing and compact counts
 * in 万/亿 units. The functions share no state; each debounced listener keeps its own last-click
 * time in its closure.
 */
package com.telmelio.duanjuapp.utils

import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses Resources.getSystem(), so the result follows the device's display density; for example, 2f
 * on a density of 3.0 gives 6f.
 */
fun Float.dp2px() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,Resources.getSystem().displayMetrics)

fun Float.sp2px() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,Resources.getSystem().displayMetrics)

/**
 * Any exception, such as a bad URL or a failed connection or stream read, is logged and swallowed,
 * so the caller returns normally either way.
 */
suspend fun File.downloadFromURL(url:String){
    try{
        withContext(Dispatchers.IO){
            val url = URL(url)
            val conn = url.openConnection() as HttpURLConnection
            conn.connect()

            val input = conn.inputStream
            val fos = FileOutputStream(this@downloadFromURL)
            val buffer = ByteArray(1024)
            var len = 0
            // read returns -1 at the end of the stream, which ends the loop; also stores each
            // chunk's byte count in len first.
            while(input.read(buffer).also{len = it}>0){
                fos.write(buffer,0,len)
            }
            fos.close()
            input.close()

        }
    }catch (e:Exception) {
        Log.e("TAG", "loadFile: ${e.message}", )
    }
}

/**
 * Repeats the list to fill exactly canSelectPhotoCount entries, and returns an empty list if the
 * source is empty or longer than the count. For example, [a,b,c] with 7 gives two full copies
 * (7/3) and then 7%3=1 leading item: a,b,c,a,b,c,a.
 */
fun ArrayList<String>.dealImageList(canSelectPhotoCount:Int):ArrayList<String>{
    val result = ArrayList<String>()
    if(this.size == 0){
        return result
    }
    if(this.size>canSelectPhotoCount){
        return result
    }
    for( i in 1..canSelectPhotoCount/this.size){
        result.addAll(this)
    }
    for (i in 1..canSelectPhotoCount%this.size)
        result.add(this[i-1])
    return result
}

fun ArrayList<String>.putImageViewFromList(imageViewList:Array<ImageView>){
    // Does nothing unless the counts match exactly, and each string is parsed as a URI for the
    // view at the same index.
    if(imageViewList.size!=this.size) return
    for(i in this.indices){
        imageViewList[i].setImageURI(Uri.parse(this[i]))
    }
}

/**
 * Pads only single characters, so "5" becomes "05".
 */
fun String.add0toHead():String = if(this.length == 1) "0"+this else this

/**
 * Treats the value as milliseconds: 125000 is 125 seconds, giving "02:05". Minutes are not wrapped
 * at 60.
 */
fun Int.getTimeFormatByMillis():String{
    val second = this/1000
    return "${(second/60).toString().add0toHead()}:${(second%60).toString().add0toHead()}"
}

/**
 * 下面这个扩展函数是专门用来阻止对于一个控件短时间内多次点击的
 * */
fun View.setOnDebouncedClickListener(delay: Long = 500, action: () -> Unit) {
    // Lives in this call's closure, so each listener set this way has its own timer, and starting
    // at 0 lets the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > delay) {
            lastClickTime = currentTime
            action()
        }
    }
}

/**
 * Negative values give "0". The single decimal digit is truncated, not rounded: 123456 gives
 * 12.3万, 2500000 gives 250万 and 150000000 gives 1.5亿.
 */
fun getNumberFromatStr(number:Long):String =
     if(number<0){
         "0"
     } else if(0<=number&&number<100000){
        "${number}"
    }else if(100000<=number&&number<1000000){
        "${number/10000}.${(number%10000)/1000}万"
    }else if(1000000<=number&&number<100000000){
        "${number/10000}万"
    }else if(100000000<=number&&number<10000000000){
        "${number/100000000}.${(number%100000000)/10000000}亿"
    }else{
        "${number/100000000}亿"
    }
