/*
 * Empty component interface that HiltWelcomeFragment casts its generated component to.
 */
package app.find.home;

public interface WelcomeComponent {
}
