package app.listeners;

import javax.mail.Authenticator;

/**
 * The mail Authenticator that EmailTask and SendFeedbackTask hand to the mail session. Both
 * constructors ignore their argument; no credentials are supplied.
 */
public class FeedbackAuthenticator extends Authenticator {

    public FeedbackAuthenticator(EmailTask source) {
        super();
    }

    public FeedbackAuthenticator(SendFeedbackTask sink) {
        super();
    }
}
