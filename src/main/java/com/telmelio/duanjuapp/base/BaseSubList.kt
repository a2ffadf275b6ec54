/*
 * Holds one page of subList items with total, page size, current page and page count.
 */
package com.telmelio.duanjuapp.base

class BaseSubList<T>(
    val id:String,
    val name:String,
    val subList:List<T>,
    val total:Int,
    val size:Int,
    val current:Int,
    val pages:Int
)
