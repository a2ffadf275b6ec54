/*
 * Lists four meal windows. Each has start and end values from getTimeMills, using hours 5 to 24,
 * and the range label shown on unsigned cards.
 */
package com.telmelio.duanjuapp.coins.eatTime

enum class MealTimeType(val start:Long,val end:Long,val content:String){
    Breakfast(getTimeMills(5), getTimeMills(9),"05:00-09:00"),
    Lunch(getTimeMills(11), getTimeMills(14),"11:00-14:00"),
    Dinner(getTimeMills(17), getTimeMills(20),"17:00-20:00"),
    NightSnack(getTimeMills(21), getTimeMills(24),"21:00-24:00");
}
