/*
 * Declares three meal action states: NotPickUp, PickUp and AddPickUp.
 */
package com.telmelio.duanjuapp.coins.eatTime

enum class MealActionType{
    NotPickUp,
    PickUp,
    AddPickUp
}
