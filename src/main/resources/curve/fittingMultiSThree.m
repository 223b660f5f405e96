function r = fittingMultiSThree(x1, y1, a01, b01, c01, x2, y2, a02, b02, c02, x3, y3, a03, b03, c03)
% FITTINGMULTISTHREE  Fits three series with FITTING; row k of r is
% [a b c rmse] of series k.
r = zeros(3, 4);
[r(1, 1), r(1, 2), r(1, 3), r(1, 4)] = fitting(x1, y1, a01, b01, c01);
[r(2, 1), r(2, 2), r(2, 3), r(2, 4)] = fitting(x2, y2, a02, b02, c02);
[r(3, 1), r(3, 2), r(3, 3), r(3, 4)] = fitting(x3, y3, a03, b03, c03);
end
