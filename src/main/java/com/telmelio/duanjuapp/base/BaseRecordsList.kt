/*
 * Holds one page of records with total, page size, current page and page count.
 */
package com.telmelio.duanjuapp.base

class BaseRecordsList<T>(
    val id:String,
    val name:String,
    val records:List<T>,
    val total:Int,
    val size:Int,
    val current:Int,
    val pages:Int
)
