package ilt;

/** A loaded instructor-led unit as the registration steps read it. */
public class IltDetails {
}
