// Stand-in for the Stripe API.
const express = require("express");
const { createExpressApp } = require("stripe-stateful-mock");

const app = express();
app.post("/v1/account_links", express.urlencoded({ extended: true }), (req, res) => {
    res.json({ url: `http://localhost:12111/onboarding/${req.body.account}` });
});
app.use(createExpressApp());
app.listen(12111, () => console.log("listening on 12111"));
