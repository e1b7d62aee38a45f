package com.evmezo.copaamericaStats.model;
