/*
 * Immutable value holding a percentage text along with period and color resource IDs; equality,
 * hash and text form cover all three fields.
 */
package statistics;

import kotlin.jvm.internal.Intrinsics;

public final class Description {

  public final String percentage;
  public final int periodRes;
  public final int colorRes;

  public Description(
          String percentage,
          int periodRes,
          int colorRes
  ) {
    // percentage must be non-null, which keeps equals and hashCode from hitting a null.
    Intrinsics.checkNotNullParameter(percentage, "percentage");
    this.percentage = percentage;
    this.periodRes = periodRes;
    this.colorRes = colorRes;
  }

  @Override
  public final boolean equals(Object o) {
    Description self = this;
    if (self == o) {
      return true;
    } else if (!(o instanceof Description)) {
      return false;
    } else {
      Description other = (Description) o;
      if (!Intrinsics.areEqual(self.percentage, other.percentage)) {
        return false;
      } else if (self.periodRes != other.periodRes) {
        return false;
      } else {
        return self.colorRes == other.colorRes;
      }
    }
  }

  @Override
  public final int hashCode() {
    Description self = this;
    // Example: "5%" hashes to 1680, so with periodRes 2 and colorRes 3 the result is (1680 × 31 +
    // 2) × 31 + 3 = 1614545. Larger values wrap on int overflow.
    int result = self.percentage.hashCode();
    result = result * 31 + self.periodRes;
    result = result * 31 + self.colorRes;
    return result;
  }

  @Override
  public final String toString() {
    Description self = this;
    StringBuilder builder = new StringBuilder().append("Description(percentage=");
    builder = builder.append(self.percentage).append(", periodRes=");
    builder = builder.append(self.periodRes).append(", colorRes=");
    builder = builder.append(self.colorRes).append(")");
    return builder.toString();
  }
}
