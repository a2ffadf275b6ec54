/*
 * Private suspend wrapper returning utils.getEatTimeData().
 */
package com.telmelio.duanjuapp.coins.eatTime

private suspend fun mealSignListDeferred(utils: EatTimeUtils) = utils.getEatTimeData()
