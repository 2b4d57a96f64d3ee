// Stand-in for the app's own backend: the real parse-server (PostgreSQL/PostGIS, files on disk,
// cloud code in cloud/main.js, mails written to a file by mail-adapter.js) at
// http://127.0.0.1:1337/parse, plus a stand-in for Google's Places web service at
// http://127.0.0.1:1337/places (autocomplete/json, details/json) answering from places.json,
// the sign-in services' stand-ins of social.js (auth adapters, Twitter API at /twitter), and
// the card-token service stand-in (card-tokens.js) at http://127.0.0.1:1337/stripe/v1.
// Started and stopped by start.sh.
const path = require('path');
const fs = require('fs');

// Runtime files go to data/: parse-server's logs/ (made when it is loaded) and
// FSFilesAdapter's files/ are relative to the working directory.
const dataDir = path.join(__dirname, 'data');
fs.mkdirSync(dataDir, { recursive: true });
process.chdir(dataDir);

const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const mailAdapter = require('./mail-adapter');
const places = require('./places.json');
const social = require('./social');

const PORT = 1337;
const SERVER_URL = 'http://127.0.0.1:' + PORT + '/parse';

const server = new ParseServer({
    databaseURI: 'postgres://postgres@127.0.0.1:5433/gartetor',
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    appId: 'gartetor-app',
    clientKey: 'gartetor-client-key',
    masterKey: process.env.MASTER_KEY || 'gartetor-master-key',
    serverURL: SERVER_URL,
    publicServerURL: SERVER_URL,
    appName: 'Gartetor',
    filesAdapter: new FSFilesAdapter(),
    verifyUserEmails: false,
    emailAdapter: mailAdapter,
    // The forgot-password screen tells an unknown email apart (parse-server answers success
    // otherwise).
    passwordPolicy: { resetPasswordSuccessOnInvalidEmail: false },
    allowClientClassCreation: true,
    auth: social.authAdapters,
    // Users are readable by others, as the app expects (a retailer's transactions include the
    // buyer's phone number from the consumer's user).
    enforcePrivateUsers: false,
});

/** Places whose name or address holds the text, case ignored. */
function match(text) {
    const t = String(text || '').toLowerCase();
    return places.filter(p => (p.name + ' ' + p.formatted_address).toLowerCase().includes(t));
}

const placesRouter = express.Router();
placesRouter.get('/autocomplete/json', (req, res) => {
    const found = match(req.query.input);
    res.json({
        predictions: found.map(p => ({
            place_id: p.place_id,
            description: p.name + ', ' + p.formatted_address,
            structured_formatting: { main_text: p.name, secondary_text: p.formatted_address },
        })),
        status: found.length ? 'OK' : 'ZERO_RESULTS',
    });
});
placesRouter.get('/details/json', (req, res) => {
    const place = places.find(p => p.place_id === req.query.placeid);
    res.json(place ? { result: place, status: 'OK' } : { status: 'NOT_FOUND' });
});

server.start().then(() => {
    const app = express();
    app.use('/parse', server.app);
    app.use('/places', placesRouter);
    app.use('/twitter', social.twitterApi);
    app.use('/stripe/v1', require('./card-tokens').router);
    app.listen(PORT, '127.0.0.1', () => {
        console.log('listening on http://127.0.0.1:' + PORT);
        require('./cloud/orders').seedTaxes().catch(e => console.error('Tax rows not loaded', e));
        setInterval(() => require('./cloud/deals').closeEndedDeals()
            .catch(e => console.error('closing ended deals failed', e)), 60 * 1000);
    });
}).catch(e => {
    console.error(e);
    process.exit(1);
});
