/*
 * Defines the subscription plan states as GraphQL enum values, each carrying its raw string, plus
 * a lookup that turns any unrecognised string into UNKNOWN__.
 */
package co.gallara.smileplus.data.model.type

import com.apollographql.apollo.api.EnumValue

enum class SubscriptionPlanStateEnum(
    override val rawValue: String
) : EnumValue {
  NONE("NONE"),

  ONBOARDING("ONBOARDING"),

  TRIAL("TRIAL"),

  PAYMENT_PENDING("PAYMENT_PENDING"),

  ACTIVE("ACTIVE"),

  ACTIVE_WILL_UPGRADE("ACTIVE_WILL_UPGRADE"),

  ACTIVE_WILL_EXPIRE("ACTIVE_WILL_EXPIRE"),

  ACTIVE_WILL_DOWNGRADE("ACTIVE_WILL_DOWNGRADE"),

  TRIAL_EXPIRED("TRIAL_EXPIRED"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Compares rawValue exactly and case-sensitively against each constant in turn, so "active"
     * yields UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): SubscriptionPlanStateEnum {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
