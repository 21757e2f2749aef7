/*
 * Holds one account's identity, optional first and last names, email, subscription plan state and
 * an admin flag.
 */
package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum

data class User(
    val id : String,
    val firstName : String?,
    val lastName : String?,
    val email : String,
    val subscriptionPlanStateEnum: SubscriptionPlanStateEnum,
    val admin : Boolean
)
