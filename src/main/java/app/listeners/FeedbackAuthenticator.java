package app.listeners;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * The mail Authenticator that EmailTask and SendFeedbackTask hand to the mail session, and the one
 * place both read the mail server from. The system properties minitools.smtp.host and
 * minitools.smtp.port point the mail at another server (unset: smtp.gmail.com, 465);
 * minitools.smtp.user and minitools.smtp.password are the account's credentials (unset: none).
 */
public class FeedbackAuthenticator extends Authenticator {

    public FeedbackAuthenticator(EmailTask source) {
        super();
    }

    public FeedbackAuthenticator(SendFeedbackTask sink) {
        super();
    }

    public static String host() {
        return System.getProperty("minitools.smtp.host", "smtp.gmail.com");
    }

    public static String port() {
        return System.getProperty("minitools.smtp.port", "465");
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        String user = System.getProperty("minitools.smtp.user");
        return user == null ? null : new PasswordAuthentication(user, System.getProperty("minitools.smtp.password", ""));
    }
}
