package owners

/** Who a unit belongs to, as a test report names it; nothing reads a member of it. */
class UnitOwner
