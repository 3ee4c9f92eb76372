package ilt;

import org.koin.core.component.KoinComponent;

/** What shows an instructor-led unit's sessions and takes its image loader from Koin. */
public interface IltUnitHost extends KoinComponent {
}
