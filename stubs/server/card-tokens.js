// Stand-in for the card-token and payment service (a payment service is not rebuilt): the app's
// payment screen posts a card to POST /stripe/v1/tokens (form fields card[number], card[exp_month],
// card[exp_year], card[cvc], the publishable key as a bearer token) and gets a single-use token;
// cloud code turns the token into the card's id and last4 (card) and charges a card id (charge).
// Tokens live in memory only. Mounted at /stripe/v1 by index.js.
const crypto = require('crypto');
const express = require('express');

const tokens = new Map();

function newId(prefix) {
    return prefix + '_' + crypto.randomBytes(12).toString('hex');
}

/** True when the digits pass the Luhn check that card numbers carry. */
function luhn(digits) {
    let sum = 0;
    for (let i = 0; i < digits.length; i++) {
        let d = Number(digits[digits.length - 1 - i]);
        if (i % 2 === 1) {
            d *= 2;
            if (d > 9) d -= 9;
        }
        sum += d;
    }
    return sum % 10 === 0;
}

/** Why the card is refused, or null when it is accepted. */
function refusal(number, month, year, cvc, now) {
    if (!/^\d{12,19}$/.test(number) || !luhn(number)) return 'Your card number is incorrect.';
    if (!(month >= 1 && month <= 12)) return "Your card's expiration month is invalid.";
    if (year < 100) year += 2000;
    if (year < now.getFullYear() || (year === now.getFullYear() && month < now.getMonth() + 1)) {
        return 'Your card has expired.';
    }
    if (!/^\d{3,4}$/.test(cvc)) return "Your card's security code is invalid.";
    return null;
}

const router = express.Router();
router.post('/tokens', express.urlencoded({ extended: false }), (req, res) => {
    if (!/^Bearer pk_\w+$/.test(req.get('Authorization') || '')) {
        return res.status(401).json({ error: { type: 'invalid_request_error', message: 'Invalid API key.' } });
    }
    const number = String(req.body['card[number]'] || '').replace(/[\s-]/g, '');
    const month = Number(req.body['card[exp_month]']);
    const year = Number(req.body['card[exp_year]']);
    const message = refusal(number, month, year, String(req.body['card[cvc]'] || ''), new Date());
    if (message) {
        return res.status(402).json({ error: { type: 'card_error', message } });
    }
    const token = {
        id: newId('tok'),
        object: 'token',
        card: { id: newId('card'), last4: number.slice(-4), exp_month: month, exp_year: year },
    };
    tokens.set(token.id, token);
    res.json(token);
});

/** The card of an unused token (which is then used up), or undefined. */
function card(tokenId) {
    const token = tokens.get(tokenId);
    tokens.delete(tokenId);
    return token && token.card;
}

/** Charges the amount (in dollars) to the card id this service issued; returns the charge. */
function charge(cardId, amount) {
    if (!/^card_\w+$/.test(String(cardId)) || !(amount > 0)) {
        throw new Error('The card could not be charged.');
    }
    return { id: newId('ch'), amount: Math.round(amount * 100), card: cardId };
}

module.exports = { router, card, charge };
