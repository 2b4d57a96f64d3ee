// Stand-in for the backend's mail service: parse-server's email adapter that sends nothing
// and appends each mail ({to, subject, text}) as one JSON line to MAIL_FILE
// (default stubs/server/data/mails.jsonl), where tests read the password-reset link.
const fs = require('fs');
const path = require('path');

const file = path.resolve(process.env.MAIL_FILE || path.join(__dirname, 'data', 'mails.jsonl'));

/** Appends the mail as one JSON line. */
function sendMail({ to, subject, text }) {
    fs.mkdirSync(path.dirname(file), { recursive: true });
    fs.appendFileSync(file, JSON.stringify({ to, subject, text }) + '\n');
    return Promise.resolve();
}

/** Called by parse-server on POST /requestPasswordReset; the text holds the reset link. */
function sendPasswordResetEmail({ link, appName, user }) {
    return sendMail({
        to: user.get('email') || user.get('username'),
        subject: 'Password Reset for ' + appName,
        text: 'Click here to reset your password for ' + appName + ':\n' + link,
    });
}

module.exports = { sendMail, sendPasswordResetEmail };
